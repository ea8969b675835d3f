package lanvivan.sn2.model.connector.inf;

//search term的なextract　の汎用インターフェース
public interface SJmoSearchTerm_IF {

	//条件に一致すればtrue
	public boolean accept(Object object);
}
