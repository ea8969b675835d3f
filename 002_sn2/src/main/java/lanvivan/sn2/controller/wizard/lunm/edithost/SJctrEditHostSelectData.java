/*
 * Keeps one port host group info for the host edit wizard, but only when its first host group has
 * at least one WWN.
 */
package lanvivan.sn2.controller.wizard.lunm.edithost;

import java.util.ArrayList;

import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * ホスト編集ウィザードに渡す選択データ。<br>
 * 先頭のホストグループに WWN が 1 つ以上あるときだけ、ポートのホストグループ情報を保持します。
 */
public class SJctrEditHostSelectData {
	public static final String KEY_EDIT_HOST_SELECT_DATA = "EDIT_HOST_SELECT_DATA";
	private SJmoPortHostGroupInfo mPortHostGroupInfo = null;

	public void setData(SJmoPortHostGroupInfo portHgInfo) {
		// Cleared first so that a null or rejected argument also drops any earlier value; only the
		// first host group is checked, and later ones may have no WWN.
		mPortHostGroupInfo = null;
		if (portHgInfo != null) {
			ArrayList<SJmoHostGroupInfo> hgInfoList = portHgInfo.getAlPortHostGroup();
			if (hgInfoList.size() > 0) {
				ArrayList<SJmoWwn> wwnList = hgInfoList.get(0).getAlHostGroupWwn();
				if (wwnList.size() > 0) {
					mPortHostGroupInfo = portHgInfo;
				}
			}
		}
	}

	public SJmoPortHostGroupInfo getPortHostGroupInfo() {
		return mPortHostGroupInfo;
	}
}
