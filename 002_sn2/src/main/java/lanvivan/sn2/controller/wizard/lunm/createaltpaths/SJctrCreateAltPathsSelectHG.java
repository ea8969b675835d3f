/*
 * A distinct type that inherits everything from SJmoPortHostGroupInfo and adds nothing.
 */
package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;

public class SJctrCreateAltPathsSelectHG extends SJmoPortHostGroupInfo {
}
