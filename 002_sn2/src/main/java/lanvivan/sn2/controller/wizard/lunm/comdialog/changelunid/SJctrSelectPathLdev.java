/*
 * Empty class whose Class object keys the cached list of selected LUN paths.
 */
package lanvivan.sn2.controller.wizard.lunm.comdialog.changelunid;

public class SJctrSelectPathLdev {
}
