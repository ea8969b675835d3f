package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * GAD のペア概要(RJiHAget1PairSummary)を装置から直接取得する取得種別。getHaPair をコピー種別とローカルの LDEV で呼びます。
 */
public class SJctrGetHaPair extends SJmoGetThroughRmiData {

	/**
	 * This name is passed to the base class as the name of the method to call.
	 */
	private static final String METHODNAME = "getHaPair";

	/** getHaPair の引数の型(コンストラクタの引数の順) */
	private static final Class<?>[] RMI_METHOD_ARG_TYPE = { int.class, Robj_interface_RJiLDEVIndex[].class };

	/**
	 * @param copyType コピー種別
	 * @param ldevList ローカルの LDEV
	 */
	public SJctrGetHaPair(int copyType, Robj_interface_RJiLDEVIndex[] ldevList) {
		// The Object[] must be in the same order as RMI_METHOD_ARG_TYPE. The copy type is boxed to
		// fit the Object[], while the declared type stays int.class.
		super(METHODNAME, RMI_METHOD_ARG_TYPE, new Object[] { Integer.valueOf(copyType), ldevList });
	}
}
