package com.sydera.utils.mock;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sydera.model.sckml.Kml;
import com.sydera.service.KmlService;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import retrofit2.Call;
import retrofit2.http.Url;

public class MockKmlService extends MockService implements KmlService{
    /**
     * Uses the one-argument MockService constructor, so mapper stays null; this class parses XML
     * itself and does not call loadFromFile.
     */
    public MockKmlService(Context context){
        super(context);
    }

    @Override
    public Call<Kml> getKml(@Url String url) {
        Serializer serializer = new Persister();

        InputStream in = null;
        try{
            Kml kml;
            // The first matching fragment wins, and a URL containing neither gets the default
            // asset. A null url throws a NullPointerException, which the catch turns into a null
            // return.
            if(url.contains("f7fe551b2ed0")){
                in = context.getAssets().open("9dab463d-2a3c-4fe0-8cc1-f7fe551b2ed0.kml");
            }
            else if(url.contains("afdeba51903b")){
                in = context.getAssets().open("6fc42183-dd59-41af-b3c6-afdeba51903b.kml");
            } else {
                in = context.getAssets().open("10fc2af8-601b-40bb-a309-b2e428588e86.kml");
            }
            kml = serializer.read(Kml.class, in);

            return new MockCall<>(kml);
        }
        catch(Exception e){
            // Any failure, from a missing asset to malformed XML, is printed and reaches the
            // caller as a null Call rather than an exception.
            ThrowableExtension.printStackTrace(e);
            return null;
        }
        finally{
            if(in != null){
                try{
                    in.close();
                }
                catch(IOException ignored){
                }
            }
        }

    }
}
