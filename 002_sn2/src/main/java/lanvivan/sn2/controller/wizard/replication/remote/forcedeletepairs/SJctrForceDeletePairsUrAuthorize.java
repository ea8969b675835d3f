package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs.SJctrDeletePairsAuthorize;

/**
 * Authorization controller class for force delete pairs for UR.
 */
public class SJctrForceDeletePairsUrAuthorize
    extends SJctrDeletePairsAuthorize {

}
