/*
 * Builds OkHttp request bodies for Retrofit multipart calls: plain-text fields, image file parts
 * and the File list those parts are made from. toFiles turns paths into Files, createImageParts
 * wraps each one with createImagePart, and createTextBody covers non-file fields.
 */
package com.dalvano.nest_tree.common.utils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RetrofitUtil {



    /**
     * 将数据转换为text/plain顾名思义为文本格式
     * @param: text
     * @return: okhttp3.RequestBody
     */
    public static RequestBody createTextBody(String text){
        return RequestBody.create(MediaType.parse("text/plain"),text);
    }

    /**
     * 将数据转换为image/png格式
     * @param: images
     * @return: java.util.List<okhttp3.MultipartBody.Part>
     */
    public static List<MultipartBody.Part> createImageParts(List<File> images, String imageTitle){

        List<MultipartBody.Part> parts = new ArrayList<>(images.size());

        // Each part uses the same form field name, imageTitle, and the parts keep the order of the
        // input list. An empty list gives an empty result.
        for (File image : images){
            parts.add(createImagePart(image,imageTitle));
        }

        return parts;
    }

    /**
     * 将数据转换为image/png格式
     * @param: file
     * @return: okhttp3.MultipartBody.Part
     */
    public static MultipartBody.Part createImagePart(File image,String imageTitle) {

        // Every file is labelled image/png whatever its real format. The part's filename is the
        // file's own name, without its directory.
        RequestBody body = RequestBody.create(MediaType.parse("image/png"),image);

        return MultipartBody.Part.createFormData(imageTitle,image.getName(),body);
    }

    public static List<File> toFiles(List<String> mImages) {

        List<File> files = new ArrayList<>();

        files.clear();

        // Paths are mapped one-to-one in order. The strings are not checked against the file
        // system.
        for (String imagePath : mImages){
            files.add(new File(imagePath));
        }

        return files;
    }
}
