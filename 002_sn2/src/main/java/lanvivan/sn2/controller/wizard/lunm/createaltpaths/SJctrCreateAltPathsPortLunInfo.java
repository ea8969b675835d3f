/*
 * A distinct type that inherits everything from SJmoPortLunInfo and adds nothing.
 */
package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;

public class SJctrCreateAltPathsPortLunInfo extends SJmoPortLunInfo {
}
