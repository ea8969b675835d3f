/*
 * Empty class whose Class object keys the cached list of changed LUN assignments.
 */
package lanvivan.sn2.controller.wizard.lunm.comdialog.changelunid;

public class SJctrChangeLun {
}
