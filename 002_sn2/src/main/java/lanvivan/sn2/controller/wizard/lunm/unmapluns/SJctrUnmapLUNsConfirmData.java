/*
 * Serializable holder for the data that the unmap-LUNs confirm step needs. A single HashMap maps
 * string keys to lists, and each typed getter/setter pair reads or writes one entry. The key for
 * the paths to delete is defined here, while the other keys are names taken from SJctrUnmapLUNsDC
 * constants through getName(), so both classes must agree on them. The getters cast without
 * checking, so a list stored with the wrong element type only fails when its elements are used,
 * and a key that was never set yields null.
 */
package lanvivan.sn2.controller.wizard.lunm.unmapluns;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrUnmapLUNsConfirmData implements Serializable {
	/** 確認データ */
	private final Map<String, List<?>> confirmData = new HashMap<String, List<?>>();

	/**
	 * Key for the selected paths to delete. Unlike the other keys, it is not derived from an
	 * SJctrUnmapLUNsDC constant.
	 */
	static final public String KEY_CLASS_APPLY_DELLUPATH = "KEY_CLASS_APPLY_DELLUPATH";

	public Map<String, List<?>> getConfirmData() {
		return confirmData;
	}

	@SuppressWarnings("unchecked")
	public List<SJctrPortLunTableKey> getDelLuPathList() {
		return( (List<SJctrPortLunTableKey>) confirmData.get(KEY_CLASS_APPLY_DELLUPATH) );
	}

	@SuppressWarnings("unchecked")
	public List<SJmoPortDetail> getPortDetail() {
		// Returns null if setPortDetail was never called; SJctrUnmapLUNsConfirmDC.checkStartData
		// treats that as a start error.
		return( (List<SJmoPortDetail>) confirmData.get(SJctrUnmapLUNsDC.KEY_CLASS_MPORTDETAIL.getName()) );
	}

	@SuppressWarnings("unchecked")
	public List<SJmoPortHostGroupInfo> getPortHostGroupInfo() {
		return( (List<SJmoPortHostGroupInfo>) confirmData.get(SJctrUnmapLUNsDC.KEY_CLASS_MPORTHGINFO.getName()) );
	}

	@SuppressWarnings("unchecked")
	public List<SJmoPortLunInfo> getPortLunInfo() {
		return( (List<SJmoPortLunInfo>) confirmData.get(SJctrUnmapLUNsDC.KEY_CLASS_MPORTLUNINFO.getName()) );
	}

	@SuppressWarnings("unchecked")
	public List<SJmoPortIscsiTargetInfo> getPortIscsiTargetInfo() {
		return( (List<SJmoPortIscsiTargetInfo>) confirmData.get(SJctrUnmapLUNsDC.KEY_CLASS_MPORTITINFO.getName()) );
	}

	@SuppressWarnings("unchecked")
	public List<SJmoLdevDetail> getLdevDetail() {
		return( (List<SJmoLdevDetail>) confirmData.get(SJctrUnmapLUNsDC.KEY_CLASS_MLDEVDETAIL.getName()) );
	}

	@SuppressWarnings("unchecked")
	public List<SJmoLdevLuseInfo> getLdevLuseInfo() {
		return( (List<SJmoLdevLuseInfo>) confirmData.get(SJctrUnmapLUNsDC.KEY_CLASS_MLUSEINFO.getName()) );
	}

	@SuppressWarnings("unchecked")
	public List<SJmoLdevNicknameInfo> getLdevNickInfo() {
		// The confirm controller's start check does not require nickname info, so this can return
		// null even on a started confirm screen.
		return( (List<SJmoLdevNicknameInfo>) confirmData.get(SJctrUnmapLUNsDC.KEY_CLASS_MLDEVNICKINFO.getName()) );
	}

	public void setDelLuPathList(List<SJctrPortLunTableKey> list){
		// Storing null leaves a null value that reads back the same as an absent key.
		confirmData.put(KEY_CLASS_APPLY_DELLUPATH, list);
	}

	public void setPortDetail(List<SJmoPortDetail> list){
		confirmData.put(SJctrUnmapLUNsDC.KEY_CLASS_MPORTDETAIL.getName(), list);
	}

	public void setPortHostGroupInfo(List<SJmoPortHostGroupInfo> list){
		confirmData.put(SJctrUnmapLUNsDC.KEY_CLASS_MPORTHGINFO.getName(), list);
	}

	public void setPortLunInfo(List<SJmoPortLunInfo> list){
		confirmData.put(SJctrUnmapLUNsDC.KEY_CLASS_MPORTLUNINFO.getName(), list);
	}

	public void setPortIscsiTargetInfo(List<SJmoPortIscsiTargetInfo> list){
		confirmData.put(SJctrUnmapLUNsDC.KEY_CLASS_MPORTITINFO.getName(), list);
	}

	public void setLdevDetail(List<SJmoLdevDetail> list){
		confirmData.put(SJctrUnmapLUNsDC.KEY_CLASS_MLDEVDETAIL.getName(), list);
	}

	public void setLdevLuseInfo(List<SJmoLdevLuseInfo> list){
		confirmData.put(SJctrUnmapLUNsDC.KEY_CLASS_MLUSEINFO.getName(), list);
	}

	public void setLdevNickInfo(List<SJmoLdevNicknameInfo> list){
		confirmData.put(SJctrUnmapLUNsDC.KEY_CLASS_MLDEVNICKINFO.getName(), list);
	}
}
