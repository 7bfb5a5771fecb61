package app.dosing;

// holds the data elements of a menu entry:
// a text description and an int that points to an appropriate
// icon.

public class MenuEntry 
  {
  public String title;
  public int iconResId;
  
  public MenuEntry ( String title, int iconResId )
    {
    super();
    this.title = title;
    this.iconResId = iconResId;
    }
  /**
   * Returns only the title, so text renderings of an entry show just its title.
   */
  @Override
  public String toString() 
    {
    return title;
    }
  }
