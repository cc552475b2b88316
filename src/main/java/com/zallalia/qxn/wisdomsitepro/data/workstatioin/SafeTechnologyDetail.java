/*
 * Public-field holder with date, name, info, presenter, position and safety-officer strings plus
 * an int isReport. Its Person entries add teamPerson beside laborCom and teamName, and any field
 * may be null.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import java.util.List;

public class SafeTechnologyDetail {

    public String id;
    public String presentationDate;
    public String presentationName;
    public String presentationInfo;
    public String presentationPerson;
    public String presentationPosition;
    public String safetyOfficer;
    public int isReport;
    public List<Person> persons;

    public static class Person {
        public String teamPerson;
        public String laborCom;
        public String teamName;
    }
}
