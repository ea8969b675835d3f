/*
 * Describes a remote call to getHurECTGrps that takes one int argument, copyType. The call is
 * described by the method name, its parameter types and its argument values, which are passed to
 * the superclass.
 */
package lanvivan.sn2.controller.wizard.replication.remote.exctgprops;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

public class SJctrGetHurgetECTGrpsList extends SJmoGetThroughRmiData {

	// ----------------------------------------------------------------
	// クラス定数.
	// ----------------------------------------------------------------
	private final static Class[] RMI_METHOD_ARG_TYPE = new Class[] {
		// getHurECTGrps(int copyType)
		int.class
	};
	
	// ----------------------------------------------------------------
	// コンストラクタ.
	// ----------------------------------------------------------------
	public SJctrGetHurgetECTGrpsList(int copyType) {
		
		// The argument array must line up with RMI_METHOD_ARG_TYPE, so copyType is boxed as an
		// Integer to stand for the single int parameter.
		super(
			// リモートオブジェクトのメソッド名
			"getHurECTGrps",

			// リモートオブジェクトのメソッド引数
			RMI_METHOD_ARG_TYPE,
					
			// リモートオブジェクトのメソッド引数の実値
			new Object[] {
				Integer.valueOf(copyType)
			}
		);
	}

}
