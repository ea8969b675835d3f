package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[ELunInfo.csv]にアクセスします。
 */
public class SJdtHMELunInfoCSVWrapper extends SJdtELunInfoCSVWrapper {

}
