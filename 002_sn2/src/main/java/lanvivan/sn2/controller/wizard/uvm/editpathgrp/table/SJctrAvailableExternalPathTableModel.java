package lanvivan.sn2.controller.wizard.uvm.editpathgrp.table;

import lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp.SJctrAvailableExtPathTableModel;

/**
 * 外部パスグループ編集 選択可能外部経路一覧定義クラス。<br>
 * 
 */
public class SJctrAvailableExternalPathTableModel extends SJctrAvailableExtPathTableModel {

}
