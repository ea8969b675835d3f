/*
 * Serializable carrier that the host-group creation wizard hands from its input screen to its
 * confirm screen. It holds port attributes, port details, the host-group keys to create, resource
 * groups and virtual storage entries, each as a list.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * ホストグループ作成ウィザードの設定画面から確認画面へ渡すデータ。
 */
public class SJctrCreateHostGroupData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each list starts empty, so a getter returns a non-null list unless a setter was given null.
	 */
	private List<SJmoPortAttributeInfo> portAttributeInfo = new ArrayList<SJmoPortAttributeInfo>();
	private List<SJmoPortDetail> portDetail = new ArrayList<SJmoPortDetail>();
	private List<SJctrPortHostGroupTableKey> createHostGroup = new ArrayList<SJctrPortHostGroupTableKey>();
	private List<SJmoRSGgetAllRsgs> allRsgList = new ArrayList<SJmoRSGgetAllRsgs>();
	private List<SJmoHUVMVirtualDkc> vDKCList = new ArrayList<SJmoHUVMVirtualDkc>();

	public List<SJmoPortAttributeInfo> getPortAttributeInfo() {
		return portAttributeInfo;
	}

	/**
	 * Setters keep the given list reference itself. Later changes to that list by the caller show
	 * up here too.
	 */
	public void setPortAttributeInfo(List<SJmoPortAttributeInfo> portAttributeInfo) {
		this.portAttributeInfo = portAttributeInfo;
	}

	public List<SJmoPortDetail> getPortDetail() {
		return portDetail;
	}

	public void setPortDetail(List<SJmoPortDetail> portDetail) {
		this.portDetail = portDetail;
	}

	/**
	 * 作成するホストグループ。
	 */
	public List<SJctrPortHostGroupTableKey> getCreateHostGroup() {
		// The confirm screen and the sub-wizard both read this list: the first to fill its table,
		// the second to pass it to the apply controller.
		return createHostGroup;
	}

	public void setCreateHostGroup(List<SJctrPortHostGroupTableKey> createHostGroup) {
		this.createHostGroup = createHostGroup;
	}

	public List<SJmoRSGgetAllRsgs> getAllRsgList() {
		return allRsgList;
	}

	public void setAllRsgList(List<SJmoRSGgetAllRsgs> allRsgList) {
		this.allRsgList = allRsgList;
	}

	public List<SJmoHUVMVirtualDkc> getVDKCList() {
		return vDKCList;
	}

	public void setVDKCList(List<SJmoHUVMVirtualDkc> vDKCList) {
		this.vDKCList = vDKCList;
	}
}
