/*
 * Turns the wizard's chosen targets and LUN paths into the AddLUPath requests for the apply step.
 * setApplyList must be called first: it converts each port host-group key, Fibre or iSCSI, into a
 * port and group index and collects the path details. getSetList then pairs every index with every
 * path. getLeadTime estimates the run time from the number of pairs.
 */
package lanvivan.sn2.controller.wizard.lunm.copylunpaths;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.AddLUPath;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHGIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * LUN情報登録ウィザード パス登録を実際に行うApplyControllerです。
 *
 */
public class SJctrCopyLunPathsAC extends SJctrApplyController {

	/** LUN Pathsの追加にかかるベース時間(s) */
	private static final int LUNM_BASE_TIME = 30;

	/** LUN Pathsの追加にかかる係数(Sec/LunPath Count) */
	private static final double  COEFFICIENT = 0.003;

	/** 対象となるポートHostGroup一覧 */
	List<SJctrPortHGIndex> portHGList = new ArrayList<SJctrPortHGIndex>();

	/** LUN Path */
	List<SJmoPortLunDetail> pathDtlList = new ArrayList<SJmoPortLunDetail>();


	/**
	 * 適用対象となるポートホストグループ一覧、及びLUN Pathを設定します。<br/>
	 * @param portHGTableKeyList 選択したHostグループのリスト
	 * @param selectPathList 選択したLUN Pathのリスト
	 */
	public void setApplyList(List<SJctrPortHostGroupTableKey> portHGTableKeyList, List<SJctrPortLunTableKey> selectPathList) {

    	// Each call appends to both lists, so calling it twice would add the same targets and
    	// paths twice.
    	for(SJctrPortHostGroupTableKey portHGTableKey : portHGTableKeyList) {
    		SJctrPortHGIndex portHGIndex = new SJctrPortHGIndex();

  	        // ファイバーか否かに応じた処理分岐
    		if (portHGTableKey.isFibre()) {
  	        	// Fibre Case
  	        	portHGIndex.setIndex(portHGTableKey.getPortHostGroupInfo().getSPort(), portHGTableKey.getHostGroupInfo().getSHostGroup());
  	        } else {
  	        	// iSCSI Case
  	        	portHGIndex.setIndex(portHGTableKey.getIscsiTargetInfo().getSPort(), portHGTableKey.getIscsiTargetInfo().getSIscsiTarget());
  	        }

    		// Fibre keys take their port and group from the host-group info, and iSCSI keys take
    		// both from the target info.
    		portHGList.add(portHGIndex);
    	}

    	for (SJctrPortLunTableKey selectPath : selectPathList) {
    		// Only the port LUN detail is kept, because createAddLUPath reads its LUN, LDKC, CU
    		// and LDEV.
    		pathDtlList.add(selectPath.getPortLunDetail());
    	}
	}


	@Override
	public ArrayList<?> getSetList() {

		// The result is the cross product, so its size is the number of targets times the number
		// of paths, for example 2 × 3 = 6.
		ArrayList<AddLUPath> addLUPathList = new ArrayList<AddLUPath>(portHGList.size() * pathDtlList.size());

    	// The outer loop is over targets, so all paths for one target come before the next target.
    	for (SJctrPortHGIndex portHostGroup : portHGList) {
    		for (SJmoPortLunDetail portLun : pathDtlList) {
    			AddLUPath addLUPath = createAddLUPath(portHostGroup, portLun);
    			addLUPathList.add(addLUPath);
    		}
    	}

    	int applySize = addLUPathList.size();
    	// The requests are copied into an ArrayList<Object> to give the return type declared by
    	// the base class.
    	ArrayList<Object> applyList = new ArrayList<Object>(applySize);
        applyList.addAll(addLUPathList);

		return applyList;
	}

    /**
     * LUN Path追加の実行データを生成します。
     * @return 実行データ.
     */
    private AddLUPath createAddLUPath(SJctrPortHGIndex portHG, SJmoPortLunDetail pathDtl) {

    	// The port and group come from the target index, and the LUN and volume numbers come from
    	// the path detail.
    	AddLUPath addLUPath = new AddLUPath();
    	addLUPath.setSPort(portHG.getPort());
    	addLUPath.setSHostGroup(portHG.getHostGroup());
    	addLUPath.setSLUN(pathDtl.getSLUN());
    	addLUPath.setSLDKC(pathDtl.getSLDKC());
    	addLUPath.setSCU(pathDtl.getSCU());
    	addLUPath.setSLDEV(pathDtl.getSLDEV());

    	return addLUPath;
    }

    @Override
	public int getLeadTime() {
    	// This rebuilds the full request list only to count it.
    	ArrayList<?> applylist = this.getSetList();
		// For example, 6 requests give 30 + 0.018 = 30.018, which rounds up to 31 seconds; 10,000
		// requests give 60.
		double leadtime = LUNM_BASE_TIME + (applylist.size() * COEFFICIENT);
	    leadtime = Math.ceil(leadtime);
		return (int) leadtime;
	}

}
