/*
 * Empty abstract class in the report package; it declares no fields or methods.
 */
package com.vallera.cardpackage.modulebaselib.network.report;

public abstract class ReportBase {

}
