/*
 * Tracks one file in an upload: its type, local path, remote path and whether it has been
 * uploaded. The three-argument constructor marks the item as not yet uploaded, and setIsUploaded
 * later records the result.
 */
package com.zaldelor.pad.bean;

public class uploadItem {
    private String type;
    private String localfile;
    private String remotefile;
    private String type_id;
    private String name;
    /**
     * Boxed Boolean: the one-argument constructor leaves it null, so getIsUploaded can return
     * null, and unboxing that to boolean throws a NullPointerException.
     */
    private Boolean isUploaded;
    private int isVideo;


    public String getCode() {
        return code;
    }

    private String code;

   public uploadItem(String value){
       this.type=value;
   }
    public uploadItem(String str,String rfile,String value){

        this.localfile=str;
        this.remotefile=rfile;
        this.isUploaded=false;
        this.type=value;

    }
    /**
     * Returns true only when isVideo is 0, and false for any other value.
     */
    public boolean  getIsUploadVideo(){
       return isVideo==0?true:false;
    }

    public String getType_id(){return type_id;}

    public String getType_name(){return name;}
    public String getType(){return type;}
    public void setType(String str){this.type=str;}
    public String getLocalfile(){
        return localfile;
    }
    public String getRemotefile(){
        return remotefile;
    }
    public Boolean getIsUploaded(){
        return isUploaded;
    }
    public void setIsUploaded(boolean value){
        this.isUploaded=value;
    }

    public void setLocalfile(String str){this.localfile=str;}

    public void setRemotefile(String rfile){this.remotefile=rfile;}

}
