/*
 * Holds, in serializable form, the iSCSI targets the wizard is about to create, together with a
 * map of the port detail, port attribute and RSG lists that the confirmation page needs.
 * setNeedData fills that map from a given data controller. getNeedDataMap returns the live map, so
 * every caller sees and shares the same entries.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;

/**
 * <p>iSCSIの作成起動により取得した確認画面で使用するデータを格納するクラス</p>
 */
public class SJctrCreateIscsiTargetsConfirmData implements Serializable {

    /** このクラスのバージョン. */
    private static final long serialVersionUID = -7071399258686322028L;
    /** 作成されるiSCSIターゲットのリスト. */
    private List<SJctrCreateIscsiTargetInfo> iscsitargetList;
    /** 作成確認で必要なデータのマップ. */
    private Map<String, List<?>> needDataMap = new HashMap<>();

    /**
     * コンストラクタ.
     */
    public SJctrCreateIscsiTargetsConfirmData() {
        // The list starts empty, so the getter returns a list and not null until a setter call
        // replaces it.
        this.iscsitargetList = new ArrayList<>();
    }

	/**
	 * iSCSIターゲット情報のリストを返す.
	 *
	 * @return {@link #iscsitargetList}
	 * @see #iscsitargetList
	 */
	public List<SJctrCreateIscsiTargetInfo> getIscsiTargetList() {
		return this.iscsitargetList;
	}

	/**
	 * iSCSIターゲット情報のリストを格納する.
	 *
	 * @param setList iSCSIターゲット情報のリスト
	 * @see #iscsitargetList
	 */
	public void setIscsiTargetList(
			final List<SJctrCreateIscsiTargetInfo> setList) {

		// The caller's list is kept by reference and not copied, so a later sort or edit by either
		// side affects both.
		this.iscsitargetList = setList;
	}

	/**
	 * iSCSIターゲット作成の確認に必要なデータをかえす.
	 *
	 * @return {@link #needDataMap}
	 * @see #needDataMap
	 */
	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * DataController から必要なデータをとってきて格納する.
	 *
	 * @param dc データを取得するDC
	 */
	public void setNeedData(SJctrDataController dc) {
		List<Class<?>> clList = Arrays.asList(
				new Class<?>[]{
				SJmoGetPortDetail.class,
				SJmoGetPortAttributeInfo.class,
				SJmoGetRSGgetAllRsgs.class});

		// SJctrIscsiUtility reads these three kinds from dc and writes them into needDataMap; each
		// call writes into the same map instance.
		SJctrIscsiUtility.setNeedDataMap(dc, clList, this.needDataMap);
	}
}
