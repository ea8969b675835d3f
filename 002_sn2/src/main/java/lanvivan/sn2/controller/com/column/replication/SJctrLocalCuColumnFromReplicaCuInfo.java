/*
 * Shows the local CU of each SJmoRemoteReplicationCUInfo row, labelled from the LOCAL_CU guidance
 * entry, as text from SJctrRemoteReplicationUtility.getLocalCuString. getNumber reduces a row to a
 * number, and input is limited to one or two hex digits.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCUInfo;

//==============================================================================
//■カラム情報
//==============================================================================
//------------------------------------------------------------------------------
//◆ＣＵ情報カラム
//------------------------------------------------------------------------------
public class SJctrLocalCuColumnFromReplicaCuInfo  extends SJctrColumn{
	public SJctrLocalCuColumnFromReplicaCuInfo(String key) {
		super(key);
		// Support is fixed at construction from SJctrDataController.isHM(); the column is
		// supported only when that call returns false.
		this.setSupportColumn(!SJctrDataController.isHM());
	}


	/**
	 * The parent's initGuidance runs first, so the LOCAL_CU label set here replaces any label it
	 * set.
	 */
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("LOCAL_CU"));
	}


	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list =  new ArrayList<Class<? extends  SJmoGetKind_IF>>()	;
		return list;
	}

	/**
	 * Only slot 0 is read, and it must be an SJmoRemoteReplicationCUInfo; a null or empty list
	 * throws.
	 */
	public String toDispString(List<?> dataList) {
        SJmoRemoteReplicationCUInfo cuInfo = (SJmoRemoteReplicationCUInfo) dataList.get(0);
        SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
        return remoteReplicaUty.getLocalCuString(cuInfo);
	}

    @Override
    public int getFilterType() {
        return 0;
    }

    @Override
    public String getInputFormat() {
        // Accepts one or two hexadecimal digits in either case, such as 0A or f, and nothing else.
        return "^([0-9A-Fa-f]{1,2})$" ;
    }

    @Override
    public int getSortType() {
        return 1;
    }

    @Override
    protected long getNumber(Map<String,Object> dat) {
        // -1 is returned when there is no row object or when getICUFree is not 0; otherwise the
        // result is the value of getSCUNo.
        long number = -1;
        SJmoRemoteReplicationCUInfo tblData = (SJmoRemoteReplicationCUInfo) getPrimaryKeyObject(dat);
        if (tblData != null) {
            int iCuFree = tblData.getICUFree();
            if(0 == iCuFree) {
                number = tblData.getSCUNo();
            }
        }
        return number;
    }
}
