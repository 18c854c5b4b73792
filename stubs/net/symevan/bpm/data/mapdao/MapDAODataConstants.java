package net.symevan.bpm.data.mapdao;

/**
 * Stand-in for the maker's data library: its shared constants.
 */
public interface MapDAODataConstants {

	public static final String DEFAULT_CHARSET = "UTF-8";
}
