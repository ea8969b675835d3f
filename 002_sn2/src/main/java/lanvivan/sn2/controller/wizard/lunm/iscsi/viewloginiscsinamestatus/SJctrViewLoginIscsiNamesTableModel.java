/*
 * Table model that the dialog controller fills with login-status rows. It defines six columns for
 * port, HBA iSCSI name, host name, target alias and id, target name and status, all reading from
 * those rows. It also marks the HBA iSCSI name column as the primary column.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.viewloginiscsinamestatus;

import lanvivan.sn2.controller.com.column.iscsi.SJctrHbaIscsiNameColumnFromIscsiNameWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrHostNameColumnFromIscsiNameWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetAliasIdColumnFromIscsiNameWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromIscsiNameWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromIscsiNameWithTgInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrStatusColumnFromViewIscsiNameInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameInfoIncludeLoginStatus;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameWithTgInfoTableModelBase;

public class SJctrViewLoginIscsiNamesTableModel extends SJctrIscsiNameWithTgInfoTableModelBase {

    @Override
    protected void initTable() {

    	addColumn( new SJctrPortIdColumnFromIscsiNameWithTgInfo(
    			"COM_COL_PORT_ID")
    	);
    	
    	// This column's id is repeated in setPrimaryColumn below, so renaming one requires
    	// renaming the other.
    	addColumn( new SJctrHbaIscsiNameColumnFromIscsiNameWithTgInfo(
    			"COM_COL_HBA_ISCSI_NAME")
    	);
    	
    	addColumn( new SJctrHostNameColumnFromIscsiNameWithTgInfo(
    			"COM_COL_HOST_NAME")
    	);
    	
    	addColumn( new SJctrIscsiTargetAliasIdColumnFromIscsiNameWithTgInfo(
    			"COM_COL_ISCSI_TARGET_ALIAS_ID")
    	);
    	
    	addColumn( new SJctrIscsiTargetNameColumnFromIscsiNameWithTgInfo(
    			"COM_COL_ISCSI_TARGET_NAME")
    	);
    	
    	addColumn( new SJctrStatusColumnFromViewIscsiNameInfo(
    			"COM_COL_STATUS")
    	);
    	
    	// 選択時のキーとなるColumnを設定.
    	setPrimaryColumn("COM_COL_HBA_ISCSI_NAME");
    	
    	// プライマリになり得るBodyの実体クラスを指定.
		setPrimaryClass(SJctrIscsiNameInfoIncludeLoginStatus.class);
    }
}
