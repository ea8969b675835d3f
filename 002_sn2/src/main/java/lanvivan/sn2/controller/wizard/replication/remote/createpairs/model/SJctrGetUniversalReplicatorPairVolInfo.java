/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.model;

public class SJctrGetUniversalReplicatorPairVolInfo {
}
