/*
 * Holds a main method with an empty body.
 */
package net.symevan.report.webapp.action.designer;

public class Test {

    public static void main(String[] args) throws Exception {
    }
}
