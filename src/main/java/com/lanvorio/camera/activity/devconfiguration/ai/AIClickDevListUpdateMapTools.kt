/*
 * Keeps one shared, lazily created map from id to sn for the whole process, held by a private
 * object so the instance is created on first getInstance call. Writes, reads and removals lock on
 * snMap. Removing an id also drops the same key from AIClickUpdatingStateProgressManager's
 * isChangeMap.
 */
package com.lanvorio.camera.activity.devconfiguration.ai

import java.util.HashMap

class AIClickDevListUpdateMapTools {

    private object Factory {
        val aiClickDevListUpdateMapTools = AIClickDevListUpdateMapTools()
    }

    companion object{
        fun getInstance()=Factory.aiClickDevListUpdateMapTools
    }

    private val snMap: MutableMap<String,String> = HashMap()

    private var mId:String?=null

    fun clear(){
        synchronized(snMap) {
            snMap.clear()
        }
    }

    /**
     * Returns the live map with no lock; callers that iterate it must synchronize on it
     * themselves.
     */
    fun getMap()=snMap

    /**
     * Stores the id in mId and returns it unchanged.
     */
    fun getId(id:String?):String?{
        mId=id
        return id
    }

    fun add(id:String,sn:String){
        synchronized(snMap) {
            snMap[id]=sn
        }
    }

    /**
     * 移除掉 sn
     */
    fun removeSn(id:String):String?{
        synchronized(snMap) {
            if (snMap.containsKey(id)){
                snMap.remove(id)
            }
            // This removal is guarded by the snMap lock, not by any lock of isChangeMap's owner.
            if (AIClickUpdatingStateProgressManager.instance.isChangeMap.containsKey(id)){
                AIClickUpdatingStateProgressManager.instance.isChangeMap.remove(id)
            }
        }
        // Returns null whether or not anything was removed.
        return null
    }


    /**
     * Yields null both for an absent id and for an id stored with no value.
     */
    fun getSn(id:String)=synchronized(snMap) {
        if (snMap.containsKey(id)){
            snMap[id]
        }else{
            null
        }
    }
}
