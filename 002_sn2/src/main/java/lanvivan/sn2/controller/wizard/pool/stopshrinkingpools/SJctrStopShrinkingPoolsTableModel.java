package lanvivan.sn2.controller.wizard.pool.stopshrinkingpools;

import lanvivan.sn2.controller.wizard.pool.stoprelocatingpools.SJctrStopRelocatingPoolsTableModel;

/**
 * Table model for the stop-shrinking confirm list: the same columns and rows as the
 * stop-relocating list (its confirm screen, SJctrStopShrinkingPoolsConfirmDC, extends that one).
 */
public class SJctrStopShrinkingPoolsTableModel extends SJctrStopRelocatingPoolsTableModel {
}
