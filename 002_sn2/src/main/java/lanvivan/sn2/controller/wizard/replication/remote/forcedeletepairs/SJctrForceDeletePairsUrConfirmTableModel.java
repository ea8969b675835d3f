package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

/**
 * The model class for Confirmation view.
 */
public class SJctrForceDeletePairsUrConfirmTableModel
    extends SJctrForceDeletePairsTcConfirmTableModel {
}
