/*
 * Permission check for the physical port properties dialog. Both overrides return exactly what the
 * iSCSI base class decides for role and PP and add no rule of their own.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.portproperties;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiAuthorizeBase;

/**
 * 物理ポートプロパティメイン版権限チェッククラス。
 *
 */
public class SJctrPortPropertiesAuthorize extends SJctrIscsiAuthorizeBase {

    @Override
    protected boolean isEnableRole() {
        boolean ret = super.isEnableRole();
        return ret;
    }

    @Override
    protected boolean isEnablePP() {
        boolean ret = super.isEnablePP();
        return ret;
    }

}
