package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[ChaStatus.csv]にアクセスします。
 */
public class SJdtHMChaStatusCSVWrapper extends SJdtChaStatusCSVWrapper {

}
