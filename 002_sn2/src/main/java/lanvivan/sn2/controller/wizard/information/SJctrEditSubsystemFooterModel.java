package lanvivan.sn2.controller.wizard.information;

import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

/**
 * ｻﾌﾞｳｨｻﾞｰﾄﾞﾌｯﾀｰのﾃﾞｰﾀﾓﾃﾞﾙ<br>
 *
 */
public class SJctrEditSubsystemFooterModel extends SJctrFooterDataModel {
}
