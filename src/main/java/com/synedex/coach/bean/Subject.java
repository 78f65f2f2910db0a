/*
 * Four exam subjects, each paired with a Chinese label that getName returns.
 */
package com.synedex.coach.bean;

public enum Subject {
    ONE("科目一"), TWO("科目二"), THREE("科目三"), FOUR("科目四");

    String subject;

    Subject(String subject) {
        this.subject = subject;
    }

    public String getName() {
        return subject;
    }
}
