/*
 * Declares an empty class with no fields or methods.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

public class SJctrGetSnapshotSetInfo {}
