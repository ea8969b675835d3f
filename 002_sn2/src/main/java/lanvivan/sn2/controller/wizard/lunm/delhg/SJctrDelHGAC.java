/*
 * Builds the apply request for deleting HGs. The SJctrPortHostGroupTableKey rows given through
 * setApplyList become DelHostgroup objects one for one and in the same order, each carrying the
 * port, HG ID and nickname. getLeadTime rebuilds that list on every call and uses only its size.
 */
package lanvivan.sn2.controller.wizard.lunm.delhg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lanvivan.serverux.dataimpl.DelHostgroup;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;

/**
 * <p>タイトル: Delete HG Apply Controllerクラス</p>
 * <p>詳細説明: HG削除の適用処理を行うApplyControllerです。
 * </p>
 * 
 */
public class SJctrDelHGAC extends SJctrApplyController{
	/**
	 * Lead time = 30 + count × 0.003 + 5, rounded up; for example, 10 HGs give 35.03, which is
	 * returned as 36.
	 */
	private final static int LUNM_BASE_TIME = 30;
	private final static int CHECK_TIME = 5;
	private final static double COEFFICIENT = 0.003;
	List<SJctrPortHostGroupTableKey> portHGTblKeyList = new ArrayList<SJctrPortHostGroupTableKey>();

	/** コンストラクタ */
	public SJctrDelHGAC(){}

	/**
	 * applyに必要なデータを設定する。
	 * @param portHGTableKeyList 削除対象のHG情報
	 */
	public void setApplyList(List<SJctrPortHostGroupTableKey> portHGTableKeyList){
		// The list is kept by reference; getSetList and getLeadTime read it afresh on every call.
		portHGTblKeyList = portHGTableKeyList;
	}

	/**
	 * apply対象のDelHostgroupリストを作成する。
	 */
	@Override
	public ArrayList<?> getSetList(){
		//DelHostgroup対象のList作成
		ArrayList<DelHostgroup> delhgList = new ArrayList<DelHostgroup>(portHGTblKeyList.size());
		for (Iterator<SJctrPortHostGroupTableKey> itr = portHGTblKeyList.iterator(); itr.hasNext();){
			SJctrPortHostGroupTableKey hgKey = (SJctrPortHostGroupTableKey)itr.next();

			DelHostgroup delHG = createDelHG(hgKey);
			delhgList.add(delHG);
		}
		int applySize = delhgList.size();
		ArrayList<Object> applyList = new ArrayList<Object>(applySize);
		// The DelHostgroup objects are copied into an ArrayList<Object> of the same size and
		// order.
		applyList.addAll(delhgList);

		return applyList;
	}
	private DelHostgroup createDelHG(SJctrPortHostGroupTableKey hgKey) {
		DelHostgroup delHG = new DelHostgroup();
		
		// The port comes from the key's port/HG info, while the HG ID and nickname come from its
		// HG info.
		delHG.setSPort(hgKey.getPortHostGroupInfo().getSPort());
		delHG.setSHostgroupID(hgKey.getHostGroupInfo().getSHostGroup());
		delHG.setStrHostgroupNickName(hgKey.getHostGroupInfo().getStrHostgroupNickName());
		
		return delHG;
	}

	/**
	 * 処理所要時間の見積もりを算出する。
	 */
	@Override
	public int getLeadTime() {
		ArrayList<?> applylist = getSetList();
		double leadtime = LUNM_BASE_TIME + (double)applylist.size() * COEFFICIENT + (double)CHECK_TIME;
		// Rounding up means any fractional part adds a whole unit, so 35.003 for one HG becomes
		// 36.
		leadtime = Math.ceil(leadtime);  //切り上げ
		return (int)leadtime;
	}
}
