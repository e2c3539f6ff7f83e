/*
 * Hands out ids numbered from 0 in each process via a synchronized static counter; @Data makes ids
 * with the same number equal.
 */
package com.sydera.utils.cache;

import java.io.Serializable;

import lombok.Data;

@Data
public class CacheId implements Serializable{

    private static int idCounter = 0;

    private final int id;

    private CacheId(int id) {
        this.id = id;
    }

    public synchronized static CacheId next(){
        return new CacheId(idCounter++);
    }

}
