package lanvivan.sn2.controller.wizard.cvs.formatldev;

import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

/**
 * フッターとして表示する情報と、SJctrFooterControllerと連携するためのクラスを提供します。
 * フッターに名称やそれに付随すべき情報は、基本的にこのクラスでデータとして持つようにしてください。
 */
public class SJctrFormatLDEVFooterModel extends SJctrFooterDataModel {

}
