/*
 * Builds a tree-map node name of the form FB4-PG, taken either from an SJmoPgDetail first argument
 * or from two Integer arguments; for example, FB4 1 and PG 3 give "1-3". Any other arguments give
 * an empty name.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.ldev;

import lanvivan.sn2.controller.com.model.node.SJctrItemCreateNameAction;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * ツリーマップに表示するノード名を作成するクラス。<br>
 */
public class SJctrItemCreateNameActionPgLdev extends SJctrItemCreateNameAction {
	@Override
	public String createName(SJctrNodeData nodeData, Object... args) {
		String name = "";
		if (args != null && args.length > 0) {
			if ( args[0] instanceof SJmoPgDetail ) {
				SJmoPgDetail pg = (SJmoPgDetail)args[0];
				name = createPGLdev( pg.getFB4(), pg.getPG() );
			}
			else if(args.length > 1 && args[0] instanceof Integer && args[1] instanceof Integer) {
				int iFB4 = (Integer) args[0];
				int iPG = (Integer) args[1];
				name = createPGLdev( iFB4, iPG );
			}
		}
		return name;
	}
	
	/**
	 * nameを生成します。 
	 * @param iFB4 FB4番号
	 * @param iPG PG番号
	 * @return FB4-PG番号を表す文字列
	 */
	static String createPGLdev( int iFB4, int iPG ){
		return iFB4 + "-" + iPG;
	}
}
