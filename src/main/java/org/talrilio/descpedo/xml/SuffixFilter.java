package org.talrilio.descpedo.xml;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepte les fichiers dont le nom se termine par le suffixe donné
 */
public class SuffixFilter implements FilenameFilter {

	private final String suffix;

	public SuffixFilter(String suffix) {
		super();
		// Suffix and name are both lowercased, so ".XML" matches "a.xml"; a null suffix throws
		// here.
		this.suffix = suffix.toLowerCase();
	}

	public boolean accept(File dir, String name) {
		return name.toLowerCase().endsWith(suffix);
	}
}
