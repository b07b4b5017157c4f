/*
 * Small data holder pairing a String id and a name with an int status, using setters that return
 * this so calls chain; unset fields stay null or 0.
 */
package com.fentenor.qingzhu.main.module;

public class TestModule {

    private String id;

    private int status;

    public String getId() {
        return id;
    }

    public TestModule setId(String id) {
        this.id = id;
        return this;
    }

    public String getTestName() {
        return testName;
    }

    public TestModule setTestName(String testName) {
        this.testName = testName;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public TestModule setStatus(int status) {
        this.status = status;
        return this;
    }

    private String testName;

}
