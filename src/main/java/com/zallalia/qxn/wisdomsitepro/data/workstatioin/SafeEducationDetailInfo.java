/*
 * Public-field holder for one record: id, date, name and info strings, a trainer, an int isReport
 * flag, and Person entries with two strings each.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import java.util.List;

public class SafeEducationDetailInfo {

    public String id;
    public String presentationDate;
    public String presentationName;
    public String presentationInfo;
    public String trainer;
    public int isReport;
    public List<Person> persons;

    public static class Person {
        public String laborCom;
        public String teamName;
    }
}
