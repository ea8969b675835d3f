package lanvivan.sn2.controller.wizard.vvol.expandvvol.model;

import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

/**
 * HDPボリューム拡張ウィザードのフッターモデル。
 */
public class SJctrExpandVVOLFooterModel extends SJctrFooterDataModel {
}
