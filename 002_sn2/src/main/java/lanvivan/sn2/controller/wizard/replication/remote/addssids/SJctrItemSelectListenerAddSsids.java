/*
 * Starts the add SSID sub wizard when a connection row is selected. Deselect events are ignored.
 * For a selection, it takes the first selected connection and refuses it with a logged error when
 * it is null, not of CU type, already has four or more SSIDs, or has fewer paths than its minimum.
 * Otherwise it fires a make wizard message carrying the sub wizard class and the selected list.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addssids;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerRemoteConnectBase;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

public class SJctrItemSelectListenerAddSsids extends SJctrItemSelectListenerRemoteConnectBase {

	/**
	 * 選択されている行に対してのコマンドを作成する。
	 *
	 * @param event
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {

        SJctrDataController dc = event.getSource().getDataController();
        SJctrUserController uc = dc.getOwner();

		if ( event.isSelect() == false ) {
			return;
		}

        List<SJmoRemoteReplicationRCUInfo> selectedConnList =
        		this.getSelectedRowRCUInfoFromToTopTable(event);

		// Only the first selected connection is checked, and the whole selected list is handed on
		// to the wizard.
		SJmoRemoteReplicationRCUInfo rcuInfo = selectedConnList.get(0);

		/** 選択したリモートリンクがNULLの場合、エラー **/
		if ( null == rcuInfo  ) {
			uc.getLogUty().putlog(
					"selectChanged",
					"SJmoRemoteReplicationRCUInfo is null.");
		    SJctrError err = new SJctrError(
		    		210,
		    		22,
		    		107001 );
	    	SJcException exp = err.createException();
	    	throw exp;
		}

		/** 選択したrcuが、CUタイプでないのなら設定できない**/
		if ( rcuInfo.getICUFree() != 0) {
			uc.getLogUty().putlog(
					"selectChanged",
					"Can't add ssid because connection type selected connection is not cu.");
			SJctrError err = new SJctrError(
					210,
					22,
					206062 );
			SJcException exp = err.createException();
			throw exp;
		}

		/** rcuに既に４つssidが設定されているのであれば設定できない **/
		 if ( 4 <= rcuInfo.getINumofSSID() ) {
			uc.getLogUty().putlog(
					"selectChanged",
					"Can't add ssid because max ssids already has be set.");
			SJctrError err = new SJctrError(
					210,
					22,
					206060 );
			SJcException exp = err.createException();
			throw exp;
		}

		/** リモートパスが最小値より小さい場合追加は出来ない **/
		if ( rcuInfo.getRCUOption().getINumofMimPath() >
				rcuInfo.getPathInfoList().size() ) {
			uc.getLogUty().putlog(
					"selectChanged",
					"Can't add ssid because set path count under the minimum path count.");
			SJctrError err = new SJctrError(
					210,
					22,
					206143 );
			SJcException exp = err.createException();
			throw exp;
		}

		/** ssidを設定する、サブウィザードを生成 **/
    	ArrayList<Object> param = new ArrayList<Object>();
    	Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
    	paramMap.put("KEY_REMOTE_SELECTED_CONNECTION", selectedConnList);
    	param.add( SJctrAddSsidsSubWizard.class );
    	param.add( paramMap );

        event.getSource().fireMessageEvent( SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);

	}

}
