/*
 * Turns a before copy and an after copy of the port host group tree into WWN delete and add
 * requests. getSetList walks ports, host groups and WWNs by index in parallel, so both lists must
 * have the same shape down to the WWN level. getLeadTime sizes the wait from the number of
 * requests.
 */
package lanvivan.sn2.controller.wizard.lunm.edithost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.dataimpl.AddWWN;
import lanvivan.serverux.dataimpl.DelWWN;
import lanvivan.serverux.dataimpl.RJiWWN;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * ホスト(HBA WWN / ホスト名)編集の適用。<br>
 * 変更のあった WWN ごとに、ホストグループから旧 WWN を削除(DelWWN)し、新しい WWN とホスト名を登録(AddWWN)する。
 * 編集前後の一覧はポート・ホストグループ・WWN の並びが同じであること(SJctrEditHostDC がそう作る)。
 */
public class SJctrEditHostAC extends SJctrApplyController {

	/** LUNM 基本時間(秒) */
	private static final int LUNM_BASE_TIME = 30;
	/** 1 件あたりの係数(秒) */
	private static final double COEFFICIENT = 0.003;

	/**
	 * Replaced wholesale by setApplyList, which keeps the caller's lists by reference.
	 */
	private List<SJmoPortHostGroupInfo> beforeList = new ArrayList<SJmoPortHostGroupInfo>();
	private List<SJmoPortHostGroupInfo> afterList = new ArrayList<SJmoPortHostGroupInfo>();

	/**
	 * @param before 編集前のポートホストグループ情報
	 * @param after  編集後のポートホストグループ情報
	 */
	public void setApplyList(List<SJmoPortHostGroupInfo> before, List<SJmoPortHostGroupInfo> after) {
		beforeList = before;
		afterList = after;
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<Object> setList = new ArrayList<Object>();
		// Loops run over the after side's sizes and read the before side at the same indexes;
		// extra before elements are ignored, and a shorter before side raises
		// IndexOutOfBoundsException.
		for (int p = 0; p < afterList.size(); p++) {
			ArrayList<SJmoHostGroupInfo> beforeHgs = beforeList.get(p).getAlPortHostGroup();
			ArrayList<SJmoHostGroupInfo> afterHgs = afterList.get(p).getAlPortHostGroup();
			for (int h = 0; h < afterHgs.size(); h++) {
				SJmoHostGroupInfo beforeHg = beforeHgs.get(h);
				SJmoHostGroupInfo afterHg = afterHgs.get(h);
				ArrayList<SJmoWwn> beforeWwns = beforeHg.getAlHostGroupWwn();
				ArrayList<SJmoWwn> afterWwns = afterHg.getAlHostGroupWwn();
				for (int w = 0; w < afterWwns.size(); w++) {
					SJmoWwn beforeWwn = beforeWwns.get(w);
					SJmoWwn afterWwn = afterWwns.get(w);
					// Arrays.equals compares the WWN bytes by content and treats two null arrays
					// as equal. String.valueOf turns a null nickname into text, so two null names
					// also compare equal.
					boolean sameWwn = Arrays.equals(beforeWwn.getByWWN(), afterWwn.getByWWN());
					boolean sameName = String.valueOf(beforeWwn.getStrWWNNickName())
							.equals(String.valueOf(afterWwn.getStrWWNNickName()));
					if (sameWwn && sameName) {
						continue;
					}
					// Each changed WWN yields a delete of the old entry followed by an add of the
					// new one, each using its own side's port and host group. Two changed WWNs
					// give four requests: del, add, del, add.
					DelWWN del = new DelWWN();
					del.setSPort(beforeHg.getSPort());
					del.setSHostgroupID(beforeHg.getSHostGroup());
					del.setObjWWN(toRmi(beforeWwn));
					setList.add(del);

					AddWWN add = new AddWWN();
					add.setSPort(afterHg.getSPort());
					add.setSHostgroupID(afterHg.getSHostGroup());
					add.setObjWWN(toRmi(afterWwn));
					setList.add(add);
				}
			}
		}
		SJctrLogUty.info(getClass().getSimpleName(), "getSetList", "apply data amount = " + setList.size());
		return setList;
	}

	/**
	 * Wraps one WWN into the one-element array that the delete and add requests take.
	 */
	private static Robj_interface_RJiWWN[] toRmi(SJmoWwn wwn) {
		Robj_interface_RJiWWN[] ret = new RJiWWN[1];
		ret[0] = new RJiWWN();
		ret[0].setByWWN(wwn.getByWWN());
		ret[0].setStrWWNNickName(wwn.getStrWWNNickName());
		return ret;
	}

	@Override
	public int getLeadTime() {
		// Base 30 seconds plus 0.003 per request, rounded up: 10 requests give 30.03, reported as
		// 31, and no requests give exactly 30. getSetList is rebuilt here rather than reused.
		double leadtime = LUNM_BASE_TIME + COEFFICIENT * getSetList().size();
		return (int) Math.ceil(leadtime);
	}
}
