/*
 * Holds eight independent pick lists of Description entries, each entry pairing a French and an
 * English label, and returns the label that matches the current language. Each list starts null
 * and is created on the first call to its init or add method. The matching cons method fills the
 * list with a fixed set of labels by calling add once per entry, in display order. Callers then
 * read the list through its size method and its name-by-index method. The name method asks
 * MainActivity.isFr() on every call, so a language change shows up without rebuilding anything.
 * The size and name methods need the list to exist first, and the getters hand out the live list
 * itself.
 */
package org.talrilio.descpedo.data.values;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;

public class Horizon6En
{
    /**
     * Entries for the first list. It stays null until initListCodeMateriauParentalEN,
     * addCodeMateriauParentalEN or consCodeMateriauParentalEN runs, and every list field below
     * follows the same lazy rule.
     */
    private List <Description> descListCodeMateriauParentalEN = null ;
    /**
     * consCodePrincipalHorizonFAO fills this with the same ten letters that
     * consCodePrincipalHorizonSecondaireFAO puts in the secondary list. The two are separate list
     * objects, so adding to one never changes the other.
     */
    private List <Description> descListCodePrincipalHorizonFAO = null ;
    /**
     * Receives the 27 suffix entries of consSousCodeSuppHorizonPrincipalFAO. The secondary-horizon
     * suffix list gets an identical set in its own list.
     */
    private List <Description> descListSousCodeSuppHorizonPrincipalFAO = null ;
    private List <Description> descListCodePrincipalHorizonSecondaireFAO = null ;
    private List <Description> descListSousCodeSuppHorizonSecondaireFAO = null ;
    private List <Description> descListHorizonsDiagnostiquesWRB = null ;
    private List <Description> descListProprietesDiagnostiquesWRB = null ;
    private List <Description> descListMateriauxDiagnostiquesWRB = null ;
    
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 1 - CODE MATERIAU PARENTAL 
    
    public int sizeCodeMateriauParentalEN () 
	{
		// Throws NullPointerException while the list has never been created, so call the init, add
		// or cons method first. After init alone it returns 0.
		return descListCodeMateriauParentalEN.size() ;
	}
    
	public String getCodeMateriauParentalENNom (int idx) 
	{
		// Picks the French label when MainActivity.isFr() is true and the English one otherwise.
		// idx is a position in insertion order and must lie between 0 and size minus 1, or get
		// throws IndexOutOfBoundsException. Example: after consCodeMateriauParentalEN on an empty
		// list, idx 1 returns "2" in both languages.
		return (MainActivity.isFr() ? descListCodeMateriauParentalEN.get(idx).getNomFr () : descListCodeMateriauParentalEN.get(idx).getNomEn ()) ;
	}
 
    public void initListCodeMateriauParentalEN ()
    {
        // The null check makes repeated init calls harmless: an already filled list keeps its
        // entries instead of being replaced by an empty one.
        if (descListCodeMateriauParentalEN == null)
        {
            descListCodeMateriauParentalEN =  new ArrayList<>();
        }
    }

    public void addCodeMateriauParentalEN (int ref, String nomFr, String nomEn)
    {
        Description desc = new Description(ref, nomFr, nomEn) ;

        // Creates the list on demand so add works without a prior init. The new entry always goes
        // at the end, and nothing rejects a label that is already present, so repeated adds give
        // repeated entries.
        if (descListCodeMateriauParentalEN == null)
        {
            descListCodeMateriauParentalEN =  new ArrayList<>();
        }
        descListCodeMateriauParentalEN.add(desc) ;
    }

    public List<Description> getDescListCodeMateriauParentalEN () {
        // Returns the field itself rather than a copy, so changes the caller makes alter what the
        // size and name methods report. Returns null if the list was never created.
        return descListCodeMateriauParentalEN;
    }
    
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 2 - HORIZON PRINCIPAL FAO (code majeur)
    
    public int sizeCodePrincipalHorizonFAO () 
	{
		// Same precondition as every size method here: a null list throws. After
		// consCodePrincipalHorizonFAO alone it returns 10.
		return descListCodePrincipalHorizonFAO.size() ;
	}
    
	public String getCodePrincipalHorizonFAONom (int idx) 
	{
		// Entries keep the order they were added in. With the list filled by
		// consCodePrincipalHorizonFAO, idx 0 gives "H" and idx 2 gives "A", while idx 10 throws
		// IndexOutOfBoundsException.
		return (MainActivity.isFr() ? descListCodePrincipalHorizonFAO.get(idx).getNomFr () : descListCodePrincipalHorizonFAO.get(idx).getNomEn ()) ;
	}
 
    public void initListCodePrincipalHorizonFAO ()
    {
        // Creates the list only when it is absent, so calling this after
        // consCodePrincipalHorizonFAO keeps the ten letters already stored.
        if (descListCodePrincipalHorizonFAO == null)
        {
            descListCodePrincipalHorizonFAO =  new ArrayList<>();
        }
    }

    public void addCodePrincipalHorizonFAO (int ref, String nomFr, String nomEn)
    {
        Description desc = new Description(ref, nomFr, nomEn) ;

        // Lazy creation lets consCodePrincipalHorizonFAO run on a fresh object without a separate
        // init call.
        if (descListCodePrincipalHorizonFAO == null)
        {
            descListCodePrincipalHorizonFAO =  new ArrayList<>();
        }
        descListCodePrincipalHorizonFAO.add(desc) ;
    }

    public List<Description> getDescListCodePrincipalHorizonFAO () {
        // Hands out the live list, or null before the first init or add.
        return descListCodePrincipalHorizonFAO;
    }
    
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 3 - SOUS CODE SUPPLEMENTAIRE HORIZON PRINCIPAL FAO
    
    public int sizeSousCodeSuppHorizonPrincipalFAO () 
	{
		// After consSousCodeSuppHorizonPrincipalFAO alone this returns 27: 26 letters plus "@". It
		// throws NullPointerException while the list is null.
		return descListSousCodeSuppHorizonPrincipalFAO.size() ;
	}
    
	public String getSousCodeSuppHorizonPrincipalFAONom (int idx) 
	{
		// Example: after consSousCodeSuppHorizonPrincipalFAO, idx 0 returns the bracketed "a"
		// label, idx 26 returns "@", and idx 27 is out of range.
		return (MainActivity.isFr() ? descListSousCodeSuppHorizonPrincipalFAO.get(idx).getNomFr () : descListSousCodeSuppHorizonPrincipalFAO.get(idx).getNomEn ()) ;
	}
 
    public void initListSousCodeSuppHorizonPrincipalFAO ()
    {
        // Leaves an existing list and its entries as they are; only a null field gets a new empty
        // list.
        if (descListSousCodeSuppHorizonPrincipalFAO == null)
        {
            descListSousCodeSuppHorizonPrincipalFAO =  new ArrayList<>();
        }
    }

    public void addSousCodeSuppHorizonPrincipalFAO (int ref, String nomFr, String nomEn)
    {
        Description desc = new Description(ref, nomFr, nomEn) ;

        // Same lazy creation as the other add methods. Entries are appended, never merged with an
        // equal label already stored.
        if (descListSousCodeSuppHorizonPrincipalFAO == null)
        {
            descListSousCodeSuppHorizonPrincipalFAO =  new ArrayList<>();
        }
        descListSousCodeSuppHorizonPrincipalFAO.add(desc) ;
    }

    public List<Description> getDescListSousCodeSuppHorizonPrincipalFAO () {
        // Live list, not a copy; null until something has created it.
        return descListSousCodeSuppHorizonPrincipalFAO;
    }
    
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 4 - HORIZON SECONDAIRE FAO (code mineur)
    
    public int sizeCodePrincipalHorizonSecondaireFAO () 
	{
		// Counts the secondary-horizon codes only; it is independent of
		// sizeCodePrincipalHorizonFAO even though both lists get the same ten letters. Throws
		// while the list is null.
		return descListCodePrincipalHorizonSecondaireFAO.size() ;
	}
    
	public String getCodePrincipalHorizonSecondaireFAONom (int idx) 
	{
		// Uses the same language switch and index range as the other name methods. After
		// consCodePrincipalHorizonSecondaireFAO, idx 9 gives "W".
		return (MainActivity.isFr() ? descListCodePrincipalHorizonSecondaireFAO.get(idx).getNomFr () : descListCodePrincipalHorizonSecondaireFAO.get(idx).getNomEn ()) ;
	}
 
    public void initListCodePrincipalHorizonSecondaireFAO ()
    {
        // Creates the list only when it is absent, so any entries already present survive.
        if (descListCodePrincipalHorizonSecondaireFAO == null)
        {
            descListCodePrincipalHorizonSecondaireFAO =  new ArrayList<>();
        }
    }

    public void addCodePrincipalHorizonSecondaireFAO (int ref, String nomFr, String nomEn)
    {
        Description desc = new Description(ref, nomFr, nomEn) ;

        // On-demand creation means the cons method can run first. Each call adds one entry at the
        // end without any duplicate check.
        if (descListCodePrincipalHorizonSecondaireFAO == null)
        {
            descListCodePrincipalHorizonSecondaireFAO =  new ArrayList<>();
        }
        descListCodePrincipalHorizonSecondaireFAO.add(desc) ;
    }

    public List<Description> getDescListCodePrincipalHorizonSecondaireFAO () {
        // Returns the stored list itself; callers that modify it change this object's data.
        return descListCodePrincipalHorizonSecondaireFAO;
    }
    
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 5 - SOUS CODE SUPPLEMENTAIRE HORIZON SECONDAIRE FAO
    
    public int sizeSousCodeSuppHorizonSecondaireFAO () 
	{
		// Returns 27 after consSousCodeSuppHorizonSecondaireFAO alone. Throws NullPointerException
		// before the list exists.
		return descListSousCodeSuppHorizonSecondaireFAO.size() ;
	}
    
	public String getSousCodeSuppHorizonSecondaireFAONom (int idx) 
	{
		// idx follows insertion order: 0 is the bracketed "a" label, 4 the bracketed "e" label,
		// and 26 is "@".
		return (MainActivity.isFr() ? descListSousCodeSuppHorizonSecondaireFAO.get(idx).getNomFr () : descListSousCodeSuppHorizonSecondaireFAO.get(idx).getNomEn ()) ;
	}
 
    public void initListSousCodeSuppHorizonSecondaireFAO ()
    {
        // Leaves a filled list alone; only a null field gets replaced by an empty list.
        if (descListSousCodeSuppHorizonSecondaireFAO == null)
        {
            descListSousCodeSuppHorizonSecondaireFAO =  new ArrayList<>();
        }
    }

    public void addSousCodeSuppHorizonSecondaireFAO (int ref, String nomFr, String nomEn)
    {
        Description desc = new Description(ref, nomFr, nomEn) ;

        // Creates the list on first use, then appends, so calling the cons method twice doubles
        // the entries.
        if (descListSousCodeSuppHorizonSecondaireFAO == null)
        {
            descListSousCodeSuppHorizonSecondaireFAO =  new ArrayList<>();
        }
        descListSousCodeSuppHorizonSecondaireFAO.add(desc) ;
    }

    public List<Description> getDescListSousCodeSuppHorizonSecondaireFAO () {
        // Live list or null, like every getter here.
        return descListSousCodeSuppHorizonSecondaireFAO;
    }
    
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 6 - HORIZONS DIAGNOSTIQUES WRB
    
    public int sizeHorizonsDiagnostiquesWRB () 
	{
		// After consHorizonsDiagnostiquesWRB alone this returns 38. Throws while the list is null.
		return descListHorizonsDiagnostiquesWRB.size() ;
	}
    
	public String getHorizonsDiagnostiquesWRBNom (int idx) 
	{
		// Index 0 holds "No diagnostic horizon", so the named horizons start at index 1. An index
		// past 37 throws once the cons method has run.
		return (MainActivity.isFr() ? descListHorizonsDiagnostiquesWRB.get(idx).getNomFr () : descListHorizonsDiagnostiquesWRB.get(idx).getNomEn ()) ;
	}
 
    public void initListHorizonsDiagnostiquesWRB ()
    {
        // Leaves existing entries in place; only a null field gets a new list.
        if (descListHorizonsDiagnostiquesWRB == null)
        {
            descListHorizonsDiagnostiquesWRB =  new ArrayList<>();
        }
    }

    public void addHorizonsDiagnostiquesWRB (int ref, String nomFr, String nomEn)
    {
        Description desc = new Description(ref, nomFr, nomEn) ;

        // Appends at the end in call order, which is the order the name method reports.
        if (descListHorizonsDiagnostiquesWRB == null)
        {
            descListHorizonsDiagnostiquesWRB =  new ArrayList<>();
        }
        descListHorizonsDiagnostiquesWRB.add(desc) ;
    }

    public List<Description> getDescListHorizonsDiagnostiquesWRB () {
        // Returns the field itself, or null before any init or add.
        return descListHorizonsDiagnostiquesWRB;
    }
    
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 7 - PROPRIETES DIAGNOSTIQUES WRB
    
    public int sizeProprietesDiagnostiquesWRB () 
	{
		// After consProprietesDiagnostiquesWRB alone this returns 19. Throws NullPointerException
		// while the list is null.
		return descListProprietesDiagnostiquesWRB.size() ;
	}
	
	public String getProprietesDiagnostiquesWRBNom (int idx) 
	{
		// Label choice follows MainActivity.isFr() on each call. Index 0 is "No diagnostic
		// properties", and valid indexes run from 0 to size minus 1.
		return (MainActivity.isFr() ? descListProprietesDiagnostiquesWRB.get(idx).getNomFr () : descListProprietesDiagnostiquesWRB.get(idx).getNomEn ()) ;
	}
 
    public void initListProprietesDiagnostiquesWRB ()
    {
        // Only a null field is replaced, so calling this after the cons method keeps the 19
        // entries.
        if (descListProprietesDiagnostiquesWRB == null)
        {
            descListProprietesDiagnostiquesWRB =  new ArrayList<>();
        }
    }

    public void addProprietesDiagnostiquesWRB (int ref, String nomFr, String nomEn)
    {
        Description desc = new Description(ref, nomFr, nomEn) ;

        // Creates the list on demand and appends without checking for a label already present.
        if (descListProprietesDiagnostiquesWRB == null)
        {
            descListProprietesDiagnostiquesWRB =  new ArrayList<>();
        }
        descListProprietesDiagnostiquesWRB.add(desc) ;
    }

    public List<Description> getDescListProprietesDiagnostiquesWRB () {
        // Live list; caller edits are seen by the size and name methods.
        return descListProprietesDiagnostiquesWRB;
    }
    
    
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 8 - MATERIAUX DIAGNOSTIQUES WRB
    
    public int sizeMateriauxDiagnostiquesWRB () 
	{
		// After consMateriauxDiagnostiquesWRB alone this returns 16. Throws while the list is
		// null.
		return descListMateriauxDiagnostiquesWRB.size() ;
	}
    
	public String getMateriauxDiagnostiquesWRBNom (int idx) 
	{
		// Example: after consMateriauxDiagnostiquesWRB, idx 0 gives "No diagnostic materials" and
		// idx 15 gives "Tephric material".
		return (MainActivity.isFr() ? descListMateriauxDiagnostiquesWRB.get(idx).getNomFr () : descListMateriauxDiagnostiquesWRB.get(idx).getNomEn ()) ;
	}
 
    public void initListMateriauxDiagnostiquesWRB ()
    {
        // Creates an empty list only when none exists yet.
        if (descListMateriauxDiagnostiquesWRB == null)
        {
            descListMateriauxDiagnostiquesWRB =  new ArrayList<>();
        }
    }

    public void addMateriauxDiagnostiquesWRB (int ref, String nomFr, String nomEn)
    {
        Description desc = new Description(ref, nomFr, nomEn) ;

        // Lazy creation, then append at the end; entries keep call order.
        if (descListMateriauxDiagnostiquesWRB == null)
        {
            descListMateriauxDiagnostiquesWRB =  new ArrayList<>();
        }
        descListMateriauxDiagnostiquesWRB.add(desc) ;
    }

    public List<Description> getDescListMateriauxDiagnostiquesWRB () {
        // Returns the stored list itself, or null if nothing created it.
        return descListMateriauxDiagnostiquesWRB;
    }
    
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    private void addXXX (int ref, String nomFr, String nomEn)
    {
    }
    
    
    /**
     * Appends five entries, each with ref 1, so positions 0 to 4 rather than ref tell them apart.
     * Calling it twice gives ten entries because add never clears the list.
     */
    public void  consCodeMateriauParentalEN ()
    {
        addCodeMateriauParentalEN (1, "Principal", "principal") ;
        addCodeMateriauParentalEN (1, "2", "2") ;
        addCodeMateriauParentalEN (1, "3", "3") ;
        addCodeMateriauParentalEN (1, "4", "4") ;
        addCodeMateriauParentalEN (1, "5", "5") ;
    }
    
    
    /**
     * Appends the ten upper-case codes in the order H, O, A, E, B, C, R, I, L, W. That is the
     * order in which getCodePrincipalHorizonFAONom reports them, and the index a caller selects
     * maps back through it.
     */
    public void  consCodePrincipalHorizonFAO ()
    {
        addCodePrincipalHorizonFAO (1, "H", "H") ;
        addCodePrincipalHorizonFAO (1, "O", "O") ;
        addCodePrincipalHorizonFAO (1, "A", "A") ;
        addCodePrincipalHorizonFAO (1, "E", "E") ;
        addCodePrincipalHorizonFAO (1, "B", "B") ;
        addCodePrincipalHorizonFAO (1, "C", "C") ;
        addCodePrincipalHorizonFAO (1, "R", "R") ;
        addCodePrincipalHorizonFAO (1, "I", "I") ;
        addCodePrincipalHorizonFAO (1, "L", "L") ;
        addCodePrincipalHorizonFAO (1, "W", "W") ;
    }
    
    
    /**
     * Appends 27 entries with identical French and English text. Only the "a" and "e" labels carry
     * a note in brackets; the others are the bare letter, and "@" ends the list at index 26.
     */
    public void  consSousCodeSuppHorizonPrincipalFAO ()
    {
		addSousCodeSuppHorizonPrincipalFAO (1, "a (highly decomposed OM only for H or O)", "a (highly decomposed OM only for H or O)") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "b", "b") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "c", "c") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "d", "d") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "e (Moderatly decomposed OM only for H or O)", "e (Moderatly decomposed OM only for H or O)") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "f", "f") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "g", "g") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "h", "h") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "i", "i") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "j", "j") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "k", "k") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "l", "l") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "m", "m") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "n", "n") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "o", "o") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "p", "p") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "q", "q") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "r", "r") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "s", "s") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "t", "t") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "u", "u") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "v", "v") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "w", "w") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "x", "x") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "y", "y") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "z", "z") ;
		addSousCodeSuppHorizonPrincipalFAO (1, "@", "@") ;
    }
    
    
    /**
     * Adds the same ten letters in the same order as consCodePrincipalHorizonFAO, but into the
     * separate secondary list, so the two lists are sized and indexed independently.
     */
    public void  consCodePrincipalHorizonSecondaireFAO ()
    {
        addCodePrincipalHorizonSecondaireFAO (1, "H", "H") ;
        addCodePrincipalHorizonSecondaireFAO (1, "O", "O") ;
        addCodePrincipalHorizonSecondaireFAO (1, "A", "A") ;
        addCodePrincipalHorizonSecondaireFAO (1, "E", "E") ;
        addCodePrincipalHorizonSecondaireFAO (1, "B", "B") ;
        addCodePrincipalHorizonSecondaireFAO (1, "C", "C") ;
        addCodePrincipalHorizonSecondaireFAO (1, "R", "R") ;
        addCodePrincipalHorizonSecondaireFAO (1, "I", "I") ;
        addCodePrincipalHorizonSecondaireFAO (1, "L", "L") ;
        addCodePrincipalHorizonSecondaireFAO (1, "W", "W") ;
    }
    
    
    /**
     * Mirrors consSousCodeSuppHorizonPrincipalFAO entry for entry into the secondary suffix list:
     * 27 entries, with "@" last.
     */
    public void  consSousCodeSuppHorizonSecondaireFAO ()
    {
		addSousCodeSuppHorizonSecondaireFAO (1, "a (highly decomposed OM only for H or O)", "a (highly decomposed OM only for H or O)") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "b", "b") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "c", "c") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "d", "d") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "e (Moderatly decomposed OM only for H or O)", "e (Moderatly decomposed OM only for H or O)") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "f", "f") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "g", "g") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "h", "h") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "i", "i") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "j", "j") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "k", "k") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "l", "l") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "m", "m") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "n", "n") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "o", "o") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "p", "p") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "q", "q") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "r", "r") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "s", "s") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "t", "t") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "u", "u") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "v", "v") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "w", "w") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "x", "x") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "y", "y") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "z", "z") ;
		addSousCodeSuppHorizonSecondaireFAO (1, "@", "@") ;
    }
    
    
    /**
     * Appends 38 entries with "No diagnostic horizon" first at index 0. Every entry uses ref 1, so
     * a selection is identified by its index in this order.
     */
    public void  consHorizonsDiagnostiquesWRB ()
    {
        addHorizonsDiagnostiquesWRB (1, "No diagnostic horizon", "No diagnostic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Anthraquic horizon", "Anthraquic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Hortic horizon", "Hortic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Hydragric horizon", "Hydragric horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Irragric horizon", "Irragric horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Plaggic horizon", "Plaggic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Pretic horizon", "Pretic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Terric horizon", "Terric horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Cryic horizon", "Cryic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Calcic horizon", "Calcic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Fulvic horizon", "Fulvic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Melanic horizon", "Melanic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Salic horizon", "Salic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Thionic horizon", "Thionic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Folic horizon", "Folic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Histic horizon", "Histic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Chernic horizon", "Chernic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Mollic horizon", "Mollic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Umbric horizon", "Umbric horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Argic horizon", "Argic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Duric horizon", "Duric horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Ferric horizon", "Ferric horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Gypsic horizon", "Gypsic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Natric horizon", "Natric horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Petrocalcic horizon", "Petrocalcic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Petroduric horizon", "Petroduric horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Petrogypsic horizon", "Petrogypsic horizon w") ;
 		addHorizonsDiagnostiquesWRB (1, "Petroplinthic horizon", "Petroplinthic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Pisoplinthic horizon", "Pisoplinthic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Plinthic horizon", "Plinthic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Sombric horizon", "Sombric horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Spodic horizon", "Spodic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Cambic horizon", "Cambic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Ferralic horizon", "Ferralic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Fragic horizon", "Fragic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Nitic horizon", "Nitic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Protovertic horizon", "Protovertic horizon") ;
 		addHorizonsDiagnostiquesWRB (1, "Vertic horizon", "Vertic horizon") ;
    }
    
    
    /**
     * Appends 19 entries, starting with "No diagnostic properties" at index 0. add keeps a label
     * that is given twice, so such a label occupies two indexes.
     */
    public void  consProprietesDiagnostiquesWRB ()
    {
        addProprietesDiagnostiquesWRB (1, "No diagnostic properties", "No diagnostic properties") ;
 		addProprietesDiagnostiquesWRB (1, "Aridic properties", "Aridic properties") ;
 		addProprietesDiagnostiquesWRB (1, "Takyric properties", "Takyric properties") ;
 		addProprietesDiagnostiquesWRB (1, "Yermic properties", "Yermic properties") ;
 		addProprietesDiagnostiquesWRB (1, "Abrupt textural difference", "Abrupt textural difference") ;
 		addProprietesDiagnostiquesWRB (1, "Albeluvic glossae", "Albeluvic glossae") ;
 		addProprietesDiagnostiquesWRB (1, "Lithic discontinuity", "Lithic discontinuity") ;
 		addProprietesDiagnostiquesWRB (1, "Retic properties", "Retic properties") ;
 		addProprietesDiagnostiquesWRB (1, "Andic properties", "Andic properties") ;
 		addProprietesDiagnostiquesWRB (1, "Continuous rock", "Continuous rock") ;
 		addProprietesDiagnostiquesWRB (1, "Geric properties", "Geric properties") ;
 		addProprietesDiagnostiquesWRB (1, "Gleyic properties", "Gleyic properties") ;
 		addProprietesDiagnostiquesWRB (1, "Protocalcic properties", "Protocalcic properties") ;
 		addProprietesDiagnostiquesWRB (1, "Reducing conditions", "Reducing conditions") ;
 		addProprietesDiagnostiquesWRB (1, "Lithic discontinuity", "Lithic discontinuity") ;
 		addProprietesDiagnostiquesWRB (1, "Shrink-swell cracks", "Shrink-swell cracks") ;
 		addProprietesDiagnostiquesWRB (1, "Sideralic properties", "Sideralic properties") ;
 		addProprietesDiagnostiquesWRB (1, "Stagnic properties", "Stagnic properties") ;
 		addProprietesDiagnostiquesWRB (1, "Vitric properties", "Vitric properties") ;
    }
    
    
    /**
     * Appends 16 entries, starting with "No diagnostic materials" at index 0 and ending with
     * "Tephric material" at index 15. Like the other cons methods, it appends to whatever the list
     * already holds.
     */
    public void  consMateriauxDiagnostiquesWRB ()
    {
        addMateriauxDiagnostiquesWRB (1, "No diagnostic materials", "No diagnostic materials") ;
		addMateriauxDiagnostiquesWRB (1, "Organic material", "Organic material") ;
		addMateriauxDiagnostiquesWRB (1, "Albic material", "Albic material") ;
		addMateriauxDiagnostiquesWRB (1, "Artefacts", "Artefacts") ;
		addMateriauxDiagnostiquesWRB (1, "Technic hard material", "Technic hard material") ;
		addMateriauxDiagnostiquesWRB (1, "Calcaric material", "Calcaric material") ;
		addMateriauxDiagnostiquesWRB (1, "Colluvic material", "Colluvic material") ;
		addMateriauxDiagnostiquesWRB (1, "Dolomitic material", "Dolomitic material") ;
		addMateriauxDiagnostiquesWRB (1, "Fluvic material", "Fluvic material") ;
		addMateriauxDiagnostiquesWRB (1, "Gypsiric material", "Gypsiric material") ;
		addMateriauxDiagnostiquesWRB (1, "Hypersulfidic material", "Hypersulfidic material") ;
		addMateriauxDiagnostiquesWRB (1, "Hyposulfidic material", "Hyposulfidic material") ;
		addMateriauxDiagnostiquesWRB (1, "Limnic material", "Limnic material") ;
		addMateriauxDiagnostiquesWRB (1, "Ornithogenic material", "Ornithogenic material") ;
		addMateriauxDiagnostiquesWRB (1, "Sulfidic material", "Sulfidic material") ;
		addMateriauxDiagnostiquesWRB (1, "Tephric material", "Tephric material") ;
        
    }
    
}
