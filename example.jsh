import host.Host;
var host = new Host(java.nio.file.Path.of("run"));
host.place(0, 64, 0, net.dralerix.universaltrading.init.UniversalTradingModBlocks.TRADING_STATION.get());
host.rightClick(0, 64, 0);
host.tick();
System.out.println(host.screen());
/exit
