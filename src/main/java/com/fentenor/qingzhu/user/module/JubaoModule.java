/*
 * Public-field holder for one report, where filePath starts as an empty string rather than null.
 */
package com.fentenor.qingzhu.user.module;

public class JubaoModule {
    public String uuid;
    public String user_id;//举报人id
    public String report_id;//被举报人id
    public String reportType;//举报类型
    public String reportInfo;//举报内容
    public String filePath = ""; //截图

}
