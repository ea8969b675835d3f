package lanvivan.sn2.controller.wizard.account.createusergroup;

/**
 * SJctrCreateUserGrpSelectData.java 概要：グループ新規作成：選択画面格納用データクラス 使用箇所：グループ新規作成画面
 */
public class SJctrCreateUserGrpSelectData {

}
