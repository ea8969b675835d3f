/*
 * A distinct type that inherits everything from SJmoPortIscsiTargetInfo and adds nothing.
 */
package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

public class SJctrCreateAltPathsSelectIT extends SJmoPortIscsiTargetInfo {
}
