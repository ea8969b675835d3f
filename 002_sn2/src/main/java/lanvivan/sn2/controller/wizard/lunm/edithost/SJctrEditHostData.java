/*
 * Serializable holder for the before-edit and after-edit port host group lists plus port details.
 * The host edit input page fills it for the confirm page and the apply step.
 */
package lanvivan.sn2.controller.wizard.lunm.edithost;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;

/**
 * ホスト編集ウィザードの設定画面から確認画面へ渡すデータ。null は設定しません(空のリストのまま)。
 */
public class SJctrEditHostData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 編集前のポートホストグループ情報 */
	List<SJmoPortHostGroupInfo> mBeforePortHgInfoList = new ArrayList<SJmoPortHostGroupInfo>();
	/** ポート詳細 */
	List<SJmoPortDetail> mPortDetailList = new ArrayList<SJmoPortDetail>();
	/** 編集後のポートホストグループ情報 */
	List<SJmoPortHostGroupInfo> mPortHgInfoList = new ArrayList<SJmoPortHostGroupInfo>();

	public SJctrEditHostData() {
	}

	public List<SJmoPortHostGroupInfo> getBeforePortHgInfoList() {
		return mBeforePortHgInfoList;
	}

	public List<SJmoPortDetail> getPortDetailList() {
		return mPortDetailList;
	}

	public List<SJmoPortHostGroupInfo> getPortHgInfoList() {
		return mPortHgInfoList;
	}

	/**
	 * Each setter ignores null and keeps the current list, so the empty lists created above stay
	 * in place until a real list is passed.
	 */
	public void setBeforePortHgInfoList(List<SJmoPortHostGroupInfo> portHgInfoList) {
		if (portHgInfoList != null) {
			mBeforePortHgInfoList = portHgInfoList;
		}
	}

	public void setPortDetailList(List<SJmoPortDetail> portDetailList) {
		if (portDetailList != null) {
			mPortDetailList = portDetailList;
		}
	}

	public void setPortHgInfoList(List<SJmoPortHostGroupInfo> portHgInfoList) {
		if (portHgInfoList != null) {
			mPortHgInfoList = portHgInfoList;
		}
	}
}
