package com.ixreno.easygpsnavigation;

  /**
   * Plain row holder for the bookmarkgps table; coordinates and date are kept as text, just as the
   * columns store them.
   */
  public class BookMarkGPS {
	   
	   /**
	    * Set only from the table's autoincrement key when read back; a newly built item keeps 0
	    * until then.
	    */
	   int id;
	   String title;
	   String slat;
	   String slng;
	   String elat;
	   String elng;
	   String date;
	    
	    // Empty constructor
	    public BookMarkGPS(){
	        
	    }
	    
	    // constructor
	    public BookMarkGPS(String title,String slat, String slng, String elat, String elng, String date){
	      this.title = title;
	      this.slat = slat;
	      this.slng = slng;
	      this.elat = elat;
	      this.elng = elng;
	       this.date = date;
	    }
	   // getting ID
	    public int getId(){
	        return this.id;
	    }
	    
	    // setting id
	    public void setId(int id){
	        this.id = id;
	    }
	    
	    // getting title
	    public String getTitle(){
	        return this.title;
	    }
	    
	    // setting title
	    public void setTitle(String title){
	        this.title = title;
	    }
	    
	    // getting start longitude
	    public String getsLng(){
	        return this.slng;
	    }
	    
	    // setting start longitude
	    public void setsLng(String slng){
	        this.slng = slng;
	    }
	    // getting start latitude
	    public String getsLat(){
	        return this.slat;
	    }
	    
	    // setting start latitude
	    public void setsLat(String slat){
	        this.slat = slat;
	    }
	// getting end longitude
	   public String geteLng(){
	        return this.elng;
	    }
	    
	    // setting end longitude
	    public void seteLng(String elng){
	        this.elng = elng;
	    }
	    	    
	    // getting end latitude
	    public String geteLat(){
	        return this.elat;
	    }
	    
	    // setting end latitude
	    public void seteLat(String elat){
	        this.elat = elat;
	    }
	    // getting date
	    public String getDate(){
	        return this.date;
	    }
	    
	    // setting date
	    public void setDate(String date){
	        this.date = date;
	    }
	    
}
