package com.fentenor.qingzhu.message.hyphenate.model;

/**
 * 百度地理编码接口的 result 部分，只作为 DataModule.result 的类型出现，没有地方读里面的字段
 */
public class BaiduQueryResult {
}
