package com.wang.android.starter;

//启动器的基类
public interface IStarter {
}
