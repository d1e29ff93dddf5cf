/*
 * Carries one food record: thirteen private fields with matching getters and setters and no logic
 * beyond storing values. Because it implements Serializable, an instance can be written to an
 * ObjectOutputStream or placed whole in an Android Bundle or Intent extra.
 */
package com.jalnelor.chatdemo.utils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's structure. Adding,
 * removing or retyping a field therefore makes earlier serialized copies fail to load.
 */
public class ShipuInfo implements Serializable {
    /**
     * id and fquantity are ints and read as 0 until set; every other field is a String and reads
     * as null.
     */
    private int id;
    private String fname;
    private int fquantity;
    private String fcomment;
    private String fimg;//图片
    private String fredgreen;
    /**
     * Each key field pairs with a value field, and the two are set independently, so nothing in
     * this class keeps a key and its value in step.
     */
    private String nutrition_key;
    private String nutrition_value;
    private String measure_key;
    private String measure_value;
    private String relate_food_name;
    private String relate_food_img;

    private String ftype;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public int getFquantity() {
        return fquantity;
    }

    public void setFquantity(int fquantity) {
        this.fquantity = fquantity;
    }

    public String getFcomment() {
        return fcomment;
    }

    public void setFcomment(String fcomment) {
        this.fcomment = fcomment;
    }

    public String getFimg() {
        return fimg;
    }

    public void setFimg(String fimg) {
        this.fimg = fimg;
    }

    public String getFredgreen() {
        return fredgreen;
    }

    public void setFredgreen(String fredgreen) {
        this.fredgreen = fredgreen;
    }

    /**
     * Underscored field names carry into the accessors, so JavaBeans property names here, such as
     * nutrition_key, keep the underscore.
     */
    public String getNutrition_key() {
        return nutrition_key;
    }

    public void setNutrition_key(String nutrition_key) {
        this.nutrition_key = nutrition_key;
    }

    public String getNutrition_value() {
        return nutrition_value;
    }

    public void setNutrition_value(String nutrition_value) {
        this.nutrition_value = nutrition_value;
    }

    public String getMeasure_key() {
        return measure_key;
    }

    public void setMeasure_key(String measure_key) {
        this.measure_key = measure_key;
    }

    public String getMeasure_value() {
        return measure_value;
    }

    public void setMeasure_value(String measure_value) {
        this.measure_value = measure_value;
    }

    public String getRelate_food_name() {
        return relate_food_name;
    }

    public void setRelate_food_name(String relate_food_name) {
        this.relate_food_name = relate_food_name;
    }

    public String getRelate_food_img() {
        return relate_food_img;
    }

    public void setRelate_food_img(String relate_food_img) {
        this.relate_food_img = relate_food_img;
    }

    public String getFtype() {
        return ftype;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }
}
