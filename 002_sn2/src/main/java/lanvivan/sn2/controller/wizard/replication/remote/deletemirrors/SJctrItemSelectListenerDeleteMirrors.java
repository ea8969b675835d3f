/*
 * Reacts to a row selection in a replication table by packaging the selected rows as wizard start
 * parameters and firing a MAKE_WIZARD message from the source data controller; deselection does
 * nothing. The display ID chooses the builder: mirror rows are checked for master attribute and
 * deletable status, while pair rows are turned into the mirrors they belong to. Both builders
 * return a two-element list, the sub wizard class followed by a map of sorted lists, and every
 * failure is logged through the owner's log utility and thrown as an exception built from an error
 * code.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletemirrors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrUniversalReplicatorPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.remote.urpairs.SJctrRemoteReplicationUrPairsTopTableModel;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * <P>
 * ミラー削除リスナ
 * </P>
 *
 */
public class SJctrItemSelectListenerDeleteMirrors implements SJctrItemSelectListener
{
	/**
	 * <P>
	 * テーブルの選択変化時にイベント発火<br>
	 * 選択した行からミラー削除Wizard初期化パラメータを生成し、イベントを発行する<br>
	 * </P>
	 * @param event SJctrItemSelectEvent<?>
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event)
	{
		//選択なら発行を行う
		if(event.isSelect()){
			SJctrDataController dc=event.getSource().getDataController();
			ArrayList<Object> param=new ArrayList<Object>();
			int dispId=dc.getDisplayId();
			// Only the three listed display IDs yield parameters; any other ID logs and throws, so
			// no message is fired.
			switch(dispId){
				//ミラー単位の時
				case 13315:
				case 13571:
					param=makeParamFromMirrors(dc);
					break;
				//ペア単位の時
				case 13314:
					param=makeParamFromPairs(dc);
					break;
				default:
					{
						SJctrUserController uc=dc.getOwner();
						uc.getLogUty().putlog("selectChanged","Invalid Display ID.");
						SJctrError err=new SJctrError(210,22,107001);
						SJcException exp=err.createException();
						throw exp;
					}
			}
			// param is [SJctrDeleteMirrorsSubWizard.class, map] and travels as the payload of the
			// MAKE_WIZARD notification.
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}

	/**
	 * URペアテーブル選択行よりミラー削除画面を構築するパラメータを生成する
	 * 
	 * @param dc DataController
	 * @return ミラー削除画面用のパラメータ
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<Object> makeParamFromPairs(SJctrDataController dc)
	{
		SJctrUserController uc=dc.getOwner();
		List<SJmoUniversalReplicatorPairVolInfo> pairsList;
		// The table is looked up by the key COM_TABLE; a missing table is treated as an error
		// rather than an empty selection.
		SJctrRemoteReplicationUrPairsTopTableModel pairsTopTable=(SJctrRemoteReplicationUrPairsTopTableModel)dc.getDataObjectModel("COM_TABLE");
		if(pairsTopTable==null){		//UR Pairテーブルの為異常
			uc.getLogUty().putlog("makeParamFromPairs","SJctrRemoteReplicationUrPairsTopTableModel is null.");
			SJctrError err=new SJctrError(210,22,107001);
			SJcException exp=err.createException();
			throw exp;
		}
		//選択されたList
		List<?> selectedPairsList=(List<?>)pairsTopTable.getSelectedRowData();
		// Rejecting null or empty here guarantees at least one pair reaches the mirror conversion
		// below.
		if((selectedPairsList==null)||(selectedPairsList.size()==0)){
			uc.getLogUty().putlog("makeParamFromPairs", "Selected pairs table data is invalid.");
			SJctrError err=new SJctrError(210,22,107001);
			SJcException exp=err.createException();
			throw exp;
		}
		//選択されたミラーのリスト
		List<SJmoMirrorIndex> MirrorList=SJctrRemoteReplicationUtility.getMirrorsListFromPair(
														(List<SJmoUniversalReplicatorPairVolInfo>)selectedPairsList);
		// pairsList refers to the same list object as selectedPairsList, only with its element
		// type cast.
		pairsList=(List<SJmoUniversalReplicatorPairVolInfo>)selectedPairsList;

		ArrayList<Object> param=new ArrayList<Object>();
		Map<String,List<?>> paramMap=new HashMap<String,List<?>>();
		//選択されたミラーのリスト
		//選択されたペアのリスト(表示情報として)
		Collections.sort(MirrorList);
		// Mirrors are sorted by SJmoMirrorIndex's natural ordering, pairs by the comparator.
		Collections.sort(pairsList,new SJctrUniversalReplicatorPairInfoComparator());
		// The pairs path fills both keys, while the mirrors path fills only KEY_SELECTED_MIRROR.
		paramMap.put("KEY_SELECTED_MIRROR", MirrorList);
		paramMap.put("KEY_SELECTED_REMOTE_VOL", pairsList);
		param.add(SJctrDeleteMirrorsSubWizard.class);
		param.add(paramMap);

		return param;
	}

	/**
	 * ミラーテーブル選択行よりミラー削除画面を構築するパラメータを生成する
	 * 
	 * @param dc DataController
	 * @return ミラー削除画面用のパラメータ
	 */
	@SuppressWarnings({"unchecked","rawtypes"})
	private ArrayList<Object> makeParamFromMirrors(SJctrDataController dc)
	{
		SJctrUserController uc=dc.getOwner();
		SJctrTableDataModel mirrorsTable=(SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
		if(mirrorsTable==null){		//ミラーテーブルの為異常
			uc.getLogUty().putlog("makeParamFromMirrors", "SJctrTableDataModel is null.");
			SJctrError err=new SJctrError(210,22,107001);
			SJcException exp=err.createException();
			throw exp;
		}
		//選択されたミラーのリスト
		List<?> selectedMirrorsList=(List<?>)mirrorsTable.getSelectedRowData();
		if((selectedMirrorsList==null)||(selectedMirrorsList.size()==0)){
			uc.getLogUty().putlog("makeParamFromMirrors", "Selected Mirror table data is invalid.");
			SJctrError err=new SJctrError(210,22,107001);
			SJcException exp=err.createException();
			throw exp;
		}

		//選択されたミラー属性が全てMasterかチェック
		boolean attribute=SJctrRemoteReplicationUtility.checkMirrorAttributeMaster((List)selectedMirrorsList,false);
		if(!attribute){
			uc.getLogUty().putlog("makeParamFromMirrors", "Mirror Attribute is invalid.");
			SJctrError err=new SJctrError(210,22,206007);
			SJcException exp=err.createException();
			throw exp;
		}
		//選択されたミラーのステータスの確認
		boolean st=SJctrRemoteReplicationUtility.checkDeleteMirrorStatus((List)selectedMirrorsList);
		if(!st){
			uc.getLogUty().putlog("makeParamFromMirrors", "Mirror Status is invalid.");
			SJctrError err=new SJctrError(210,22,206016);
			SJcException exp=err.createException();
			throw exp;
		}
		ArrayList<Object> param=new ArrayList<Object>();
		Map<String,List<?>> paramMap=new HashMap<String,List<?>>();
		//選択されたミラーのリスト(表示情報として)
		Collections.sort((List)selectedMirrorsList);
		paramMap.put("KEY_SELECTED_MIRROR", (List<?>)selectedMirrorsList);
		param.add(SJctrDeleteMirrorsSubWizard.class);
		param.add(paramMap);

		return param;
	}

}
